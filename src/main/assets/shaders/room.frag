// The room's walls and floor: a flat colour dimmed by the light multiplier.
precision mediump float;
uniform vec4 u_Colour;
uniform float u_Light;
in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    fragColor = vec4(u_Colour.rgb * u_Light, 1.0);
}
