/*
 * Maps GLSL uniform type names to constants. fromTypeName lowercases its input with Locale.ROOT,
 * so "VEC3" and "vec3" both give VEC3, and it returns null for unknown names.
 */
package it.tornevia.apps.cardboardcinema.opengl;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum UniformType {
    INT("int"),
    FLOAT("float"),
    IVEC2("ivec2"),
    IVEC3("ivec3"),
    IVEC4("ivec4"),
    VEC2("vec2"),
    VEC3("vec3"),
    VEC4("vec4"),
    MAT2("mat2"),
    MAT3("mat3"),
    MAT4("mat4");
    
    /**
     * Filled once in the static block from each constant's typeName.
     */
    private static final Map BY_TYPE_NAME = new HashMap();
    final String typeName;

    static {
        for (UniformType type : values()) {
            BY_TYPE_NAME.put(type.typeName, type);
        }
    }

    UniformType(String typeName) {
        this.typeName = typeName;
    }

    public static UniformType fromTypeName(String value) {
        return (UniformType) BY_TYPE_NAME.get(value.toLowerCase(Locale.ROOT));
    }
}
