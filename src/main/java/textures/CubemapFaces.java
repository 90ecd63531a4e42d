/*
 * Keeps two tables: one maps each texture name to its GL id and target, the other maps each name
 * to a texture unit. Units are handed out in first-bind order and kept afterwards, and every bind
 * sets the sampler uniform to that unit. 2D textures must be registered before they are bound. A
 * cube texture is built from the face images at the cubemap path on its first bind and reused
 * afterwards.
 */
package textures;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

// Binds the scene's named textures ("TEX:name", "CUBETEX:name") to texture units; the cube faces load on first use.
public class CubemapFaces {
    /**
     * Parameter of the anisotropic texture filtering extension, used only when anisotropy is above
     * 1.
     */
    private static final int GL_TEXTURE_MAX_ANISOTROPY_EXT = 0x84FE;

    // Face image name in a cubemap zip -> the cube face it fills.
    public static final Map<String, Integer> faces = new HashMap<>();

    static {
        faces.put("posx.jpg", GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_X);
        faces.put("negx.jpg", GLES20.GL_TEXTURE_CUBE_MAP_NEGATIVE_X);
        faces.put("posy.jpg", GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_Y);
        faces.put("negy.jpg", GLES20.GL_TEXTURE_CUBE_MAP_NEGATIVE_Y);
        faces.put("posz.jpg", GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_Z);
        faces.put("negz.jpg", GLES20.GL_TEXTURE_CUBE_MAP_NEGATIVE_Z);
    }

    /**
     * Maps each name to {GL texture id, target}; register replaces an earlier entry with the same
     * name.
     */
    private final Map<String, int[]> textures = new HashMap<>();
    private final Map<String, Integer> units = new HashMap<>();
    private final Callable<String> cubemapPath;
    private final boolean mipmaps;
    private final int anisotropy;

    // cubemapPath gives the folder of the selected cubemap's faces; mipmaps and anisotropy set its filtering.
    public CubemapFaces(Callable<String> cubemapPath, boolean mipmaps, int anisotropy) {
        this.cubemapPath = cubemapPath;
        this.mipmaps = mipmaps;
        this.anisotropy = anisotropy;
    }

    // Makes a GL texture known under a name ("MOVIE" for "TEX:MOVIE").
    public void register(String name, int textureId, int target) {
        textures.put(name, new int[]{textureId, target});
    }

    public void activateTextureUnit(int unit) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
    }

    public void setTextureEnabled(int unit, boolean enabled) {
        // Enabling does nothing; disabling unbinds only the 2D target on that unit and leaves any
        // cube map bound.
        if (!enabled) {
            activateTextureUnit(unit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    private int unitFor(String name) {
        Integer unit = units.get(name);
        if (unit == null) {
            // Units are numbered by first use: the first name bound gets unit 0, the next new name
            // unit 1, and so on.
            unit = units.size();
            units.put(name, unit);
        }
        return unit;
    }

    private void bind(int location, String name, int[] texture) {
        int unit = unitFor(name);
        activateTextureUnit(unit);
        // An unregistered name still gets a unit and its uniform set, but nothing is bound to that
        // unit.
        if (texture != null) {
            GLES20.glBindTexture(texture[1], texture[0]);
        }
        GLES20.glUniform1i(location, unit);
    }

    public void bindTexture(int location, String uniformValue) {
        // The first four characters are dropped without checking that they are "TEX:", and the
        // prefix length of "CUBETEX:" is dropped the same way below.
        String name = uniformValue.substring("TEX:".length());
        bind(location, name, textures.get(name));
    }

    public void bindCubeTexture(int location, String uniformValue) {
        String name = uniformValue.substring("CUBETEX:".length());
        // Only the first bind of a name loads the cubemap; later binds reuse the texture even if
        // the path would now give another folder.
        if (!textures.containsKey(name)) {
            register(name, loadCubemap(), GLES20.GL_TEXTURE_CUBE_MAP);
        }
        bind(location, name, textures.get(name));
    }

    private int loadCubemap() {
        String path;
        try {
            path = cubemapPath.call();
        } catch (Exception e) {
            // A failing path supplier is rethrown unchecked, keeping its message and cause.
            throw new RuntimeException("No cubemap selected: " + e.getMessage(), e);
        }
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_CUBE_MAP, ids[0]);
        for (Map.Entry<String, Integer> face : faces.entrySet()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + face.getKey());
            // A face file that is missing or can't be decoded is skipped, leaving that face empty;
            // each decoded bitmap is recycled once uploaded.
            if (bitmap != null) {
                GLUtils.texImage2D(face.getValue(), 0, bitmap, 0);
                bitmap.recycle();
            }
        }
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_CUBE_MAP, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_CUBE_MAP, GLES20.GL_TEXTURE_MIN_FILTER,
                mipmaps ? GLES20.GL_LINEAR_MIPMAP_LINEAR : GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_CUBE_MAP, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_CUBE_MAP, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Mipmaps are generated only after all faces are uploaded, because the levels are built
        // from level 0.
        if (mipmaps) {
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_CUBE_MAP);
        }
        if (anisotropy > 1) {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_CUBE_MAP, GL_TEXTURE_MAX_ANISOTROPY_EXT, anisotropy);
        }
        return ids[0];
    }
}
