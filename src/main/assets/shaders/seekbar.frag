// The seek bar: played part and the rest; the position looked at shows as green/255 in the picking pass.
precision mediump float;
uniform float u_Progress;
uniform int u_Feedback;
uniform int u_Id;
in vec2 v_TexCoord;
out vec4 fragColor;

void main() {
    if (u_Feedback == 1) {
        fragColor = vec4(float(u_Id) / 255.0, v_TexCoord.x, v_TexCoord.y, 1.0);
        return;
    }
    fragColor = v_TexCoord.x < u_Progress ? vec4(0.9, 0.9, 0.9, 1.0) : vec4(0.3, 0.3, 0.3, 1.0);
}
