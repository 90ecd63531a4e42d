// The movie screen: picks this eye's half of the frame (side-by-side, top-bottom) or its colour (anaglyph).
// MOVIE_SAMPLER is samplerExternalOES for a movie, sampler2D for a picture (set by the header the scene adds).
precision mediump float;
uniform MOVIE_SAMPLER u_Movie;
uniform mat4 u_VideoTransform;
uniform int u_Eye;
uniform int u_StereoMode;
uniform int u_Feedback;
uniform int u_Id;
uniform float u_Brightness;
uniform float u_Contrast;
in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    if (u_Feedback == 1) {
        fragColor = vec4(float(u_Id) / 255.0, v_TexCoord.x, v_TexCoord.y, 1.0);
        return;
    }
    vec2 uv = v_TexCoord;
    if (u_StereoMode == 1) {
        uv.x = uv.x * 0.5 + (u_Eye == 1 ? 0.5 : 0.0);
    } else if (u_StereoMode == 2) {
        uv.y = uv.y * 0.5 + (u_Eye == 0 ? 0.5 : 0.0);
    }
    vec4 colour = texture(u_Movie, (u_VideoTransform * vec4(uv, 0.0, 1.0)).xy);
    if (u_StereoMode == 3) {
        float grey = u_Eye == 0 ? colour.r : (colour.g + colour.b) * 0.5;
        colour = vec4(grey, grey, grey, 1.0);
    }
    fragColor = vec4(((colour.rgb - 0.5) * u_Contrast + 0.5) * u_Brightness, 1.0);
}
