// The cubemap environment: a box around the viewer, looked up by direction.
uniform mat4 u_Projection;
uniform mat4 u_ModelView;
in vec3 a_Position;
out vec3 v_Direction;

void main() {
    v_Direction = a_Position;
    gl_Position = u_Projection * u_ModelView * vec4(a_Position, 1.0);
}
