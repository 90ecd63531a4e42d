// Every textured or coloured surface of the scene: positions and texture coordinates as they are.
uniform mat4 u_Projection;
uniform mat4 u_ModelView;
in vec3 a_Position;
in vec2 a_TexCoord;
out vec2 v_TexCoord;

void main() {
    v_TexCoord = a_TexCoord;
    gl_Position = u_Projection * u_ModelView * vec4(a_Position, 1.0);
}
