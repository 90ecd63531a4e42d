// The subtitle line: the bitmap the subtitle renderer draws, transparent where it has no text.
precision mediump float;
uniform sampler2D u_Subtitles;
in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    vec4 colour = texture(u_Subtitles, v_TexCoord);
    if (colour.a < 0.5) {
        discard;
    }
    fragColor = colour;
}
