precision mediump float;
uniform samplerCube u_Cubemap;
in vec3 v_Direction;
out vec4 fragColor;

void main() {
    fragColor = texture(u_Cubemap, v_Direction);
}
