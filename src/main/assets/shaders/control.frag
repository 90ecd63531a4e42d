// A control: its colour, brighter while it is the one looked at, filled up to the dwell progress.
precision mediump float;
uniform vec4 u_Colour;
uniform int u_Activated;
uniform float u_Activation;
uniform int u_Feedback;
uniform int u_Id;
in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    if (u_Feedback == 1) {
        fragColor = vec4(float(u_Id) / 255.0, v_TexCoord.x, v_TexCoord.y, 1.0);
        return;
    }
    vec4 colour = u_Colour;
    if (u_Activated == 1 && v_TexCoord.y < u_Activation) {
        colour = vec4(min(colour.rgb + 0.4, 1.0), colour.a);
    }
    fragColor = colour;
}
