-- The theater's scene: the screen, subtitles, controls and environment that the Java renderer draws.
-- Java reads it through findObject(path) and builds it with create_scene_with_parameters(parameters).

require "it.tornevia.lua.cardboardtheater"

opengl = { clearColor = { 0.0, 0.0, 0.0, 1.0 }, znear = 0.1, zfar = 100.0 }
cubemap_thumbnail_size = 128

-- "a.b[2].c" -> {success = true, value = the value, nil when any step is missing}
function findObject(path)
    local value = _G
    for part in string.gmatch(path, "[^%.]+") do
        local name, indices = string.match(part, "^([^%[]*)(.*)$")
        if name ~= "" then
            if type(value) ~= "table" then
                return { success = true }
            end
            value = value[name]
        end
        for index in string.gmatch(indices, "%[(%d+)%]") do
            if type(value) ~= "table" then
                return { success = true }
            end
            value = value[tonumber(index)]
        end
    end
    return { success = true, value = value }
end

local function shader_file(name)
    return cardboardtheater.get_right_file("shaders/" .. name)
end

local HEADER = "#version 300 es\n"
local VIDEO_HEADER = HEADER .. "#extension GL_OES_EGL_image_external_essl3 : require\n#define MOVIE_SAMPLER samplerExternalOES\n"
local IMAGE_HEADER = HEADER .. "#define MOVIE_SAMPLER sampler2D\n"

-- Turns the scene's own world coordinates into what LuaSceneObject's matrix expects (see its computeMatrix).
local FACING = { 0.0, 0.0, 1.0, 0.0 }

local STEREO_MODES = { ["mono"] = 0, ["SBS"] = 1, ["TOP BOTTOM"] = 2, ["ANAGLYPH RED/CYAN"] = 3 }

local QUAD = {
    position = { -1, -1, 0, 1, -1, 0, 1, 1, 0, -1, 1, 0 },
    texcoord = { 0, 0, 1, 0, 1, 1, 0, 1 },
    elements = { 0, 1, 2, 0, 2, 3 },
}

-- A latitude/longitude sphere seen from inside; a half one (180 degrees) when half is set.
local function sphere(radius, half)
    local position, texcoord, elements = {}, {}, {}
    local columns, rows = 32, 16
    local span = half and math.pi or 2 * math.pi
    for row = 0, rows do
        local latitude = math.pi * row / rows - math.pi / 2
        for column = 0, columns do
            local longitude = span * column / columns - span / 2
            table.insert(position, radius * math.cos(latitude) * math.sin(longitude))
            table.insert(position, radius * math.sin(latitude))
            table.insert(position, -radius * math.cos(latitude) * math.cos(longitude))
            table.insert(texcoord, column / columns)
            table.insert(texcoord, row / rows)
        end
    end
    for row = 0, rows - 1 do
        for column = 0, columns - 1 do
            local a = row * (columns + 1) + column
            local b = a + columns + 1
            for _, index in ipairs({ a, b, a + 1, a + 1, b, b + 1 }) do
                table.insert(elements, index)
            end
        end
    end
    return { position = position, texcoord = texcoord, elements = elements }
end

local BOX = {
    position = { -1, -1, -1, 1, -1, -1, 1, 1, -1, -1, 1, -1, -1, -1, 1, 1, -1, 1, 1, 1, 1, -1, 1, 1 },
    elements = { 0, 1, 2, 0, 2, 3, 4, 6, 5, 4, 7, 6, 0, 4, 5, 0, 5, 1, 3, 2, 6, 3, 6, 7, 0, 3, 7, 0, 7, 4, 1, 5, 6, 1, 6, 2 },
}

-- A program: bind the shaders, the uniforms and the mesh's attributes, then draw.
local function program(vert, frag, uniforms, mesh)
    local tasks = {
        { type = "bind program", shader = { vert = vert, frag = frag } },
        { type = "enable", name = "GL_DEPTH_TEST" },
        { type = "bind uniforms", uniforms = uniforms },
        { type = "bind attribute", name = "a_Position", dim = 3, values = mesh.position },
    }
    if mesh.texcoord then
        table.insert(tasks, { type = "bind attribute", name = "a_TexCoord", dim = 2, values = mesh.texcoord })
    end
    table.insert(tasks, { type = "draw", primitive = "GL_TRIANGLES", elements = mesh.elements })
    return tasks
end

local function uniform(vtype, content)
    return { vtype = vtype, content = content }
end

local function picking_uniforms(uniforms)
    uniforms.u_Feedback = uniform("int", "VAR:FEEDBACK_RENDERING")
    uniforms.u_Id = uniform("int", "VAR:ID")
    return uniforms
end

local function object(name, model, position, scale, extra)
    local o = { name = name, openglmodel = model, position = position, orientation = FACING, scale = scale }
    for key, value in pairs(extra or {}) do
        o[key] = value
    end
    return o
end

-- A control reached by gaze (after the dwell time) or by a tap while looked at.
local function control(name, action, x, y, colour)
    programs[name] = program(HEADER .. shader_file("quad.vert"), HEADER .. shader_file("control.frag"), picking_uniforms({
        u_Projection = uniform("mat4", "VAR:PROJECTION"),
        u_ModelView = uniform("mat4", "VAR:CONTROLS_MODELVIEW"),
        u_Colour = uniform("vec4", colour),
        u_Activated = uniform("int", "VAR:ACTIVATED"),
        u_Activation = uniform("float", "VAR:ACTIVATION"),
    }), QUAD)
    return object(name, "programs." .. name, { x, y, -2.9 }, { 0.12, 0.12, 1 },
        { action = { vselected = action, trigger = action }, control = true })
end

local function environment(theater_type, light)
    local objects = {}
    if theater_type == "cubemap_theater" then
        programs.environment = program(HEADER .. shader_file("cubemap.vert"), HEADER .. shader_file("cubemap.frag"), {
            u_Projection = uniform("mat4", "VAR:PROJECTION"),
            u_ModelView = uniform("mat4", "VAR:MODELVIEW"),
            u_Cubemap = uniform("int", "CUBETEX:selected"),
        }, BOX)
        table.insert(objects, object("environment", "programs.environment", { 0, 0, 0 }, { 50, 50, 50 }))
    elseif theater_type ~= "void_theater" then
        local colour = theater_type == "cardboard_cardboard_cardboard_theater" and { 0.55, 0.42, 0.28, 1.0 } or { 0.25, 0.25, 0.3, 1.0 }
        programs.environment = program(HEADER .. shader_file("quad.vert"), HEADER .. shader_file("room.frag"), {
            u_Projection = uniform("mat4", "VAR:PROJECTION"),
            u_ModelView = uniform("mat4", "VAR:MODELVIEW"),
            u_Colour = uniform("vec4", colour),
            u_Light = uniform("float", light),
        }, BOX)
        table.insert(objects, object("environment", "programs.environment", { 0, 1, 0 }, { 6, 3, 6 }))
    end
    return objects
end

-- Overlay hooks called by the Java controls (actions.ActionLoader); the others are left out.
actions = {}

local function set_controls_visible(visible)
    for _, o in ipairs(current.scene.objects) do
        if o.control then
            o.visible = visible
            o.dirty = true
        end
    end
end

function actions.on_hide_overlay()
    controls_hidden = not controls_hidden
    set_controls_visible(not controls_hidden)
end

function actions.on_overlay_restore()
    controls_hidden = false
    set_controls_visible(true)
end

-- parameters: stereo_type, ratio, content_type ("video" or "image"), show_subtitles, ["audio track"]
function create_scene_with_parameters(parameters)
    programs = {}
    local header = parameters.content_type == "video" and VIDEO_HEADER or IMAGE_HEADER
    local objects = environment(cardboardtheater.get_option("theater_type"),
        cardboardtheater.get_option("light_multiplier") / 40.0)

    local panorama = parameters.ratio == 2 or parameters.ratio == 1
    local mesh = panorama and sphere(20, parameters.ratio == 1) or QUAD
    programs.screen = program(HEADER .. shader_file("quad.vert"), header .. shader_file("screen.frag"), picking_uniforms({
        u_Projection = uniform("mat4", "VAR:PROJECTION"),
        u_ModelView = uniform("mat4", panorama and "VAR:MODELVIEW" or "VAR:CONTROLS_MODELVIEW"),
        u_VideoTransform = uniform("mat4", "VAR:VIDEO_TRANSFORM"),
        u_Movie = uniform("int", "TEX:MOVIE"),
        u_Eye = uniform("int", "VAR:EYE"),
        u_StereoMode = uniform("int", STEREO_MODES[parameters.stereo_type] or 0),
        u_Brightness = uniform("float", "VAR:SCREEN_BRIGHTNESS"),
        u_Contrast = uniform("float", "VAR:SCREEN_CONTRAST"),
    }), mesh)
    local height = 1.2
    if panorama then
        table.insert(objects, object("screen", "programs.screen", { 0, 0, 0 }, { 1, 1, 1 }))
    else
        table.insert(objects, object("screen", "programs.screen", { 0, 0.3, -3 }, { height * parameters.ratio, height, 1 }))
    end

    programs.subtitles = program(HEADER .. shader_file("quad.vert"), HEADER .. shader_file("subtitles.frag"), {
        u_Projection = uniform("mat4", "VAR:PROJECTION"),
        u_ModelView = uniform("mat4", "VAR:CONTROLS_MODELVIEW"),
        u_Subtitles = uniform("int", "TEX:SUBTITLES"),
    }, QUAD)
    local subtitle_size = cardboardtheater.get_option("subtitles_quad_size") / 100.0
    table.insert(objects, object("subtitles", "programs.subtitles", { 0, -0.6, -2.8 },
        { 1.2 * subtitle_size, 0.15 * subtitle_size, 1 }, { visible = parameters.show_subtitles }))

    programs.seekbar = program(HEADER .. shader_file("quad.vert"), HEADER .. shader_file("seekbar.frag"), picking_uniforms({
        u_Projection = uniform("mat4", "VAR:PROJECTION"),
        u_ModelView = uniform("mat4", "VAR:CONTROLS_MODELVIEW"),
        u_Progress = uniform("float", "VAR:MOVIETIME"),
    }), QUAD)
    table.insert(objects, object("seekbar", "programs.seekbar", { 0, -1.0, -2.9 }, { 1.5, 0.04, 1 },
        { action = { vselected = "SEEK", trigger = "SEEK" }, control = true }))

    local controls = {
        { "previous", "PREV_TRACK", { 0.2, 0.2, 0.8, 1 } },
        { "backward", "BACKWARD", { 0.2, 0.6, 0.8, 1 } },
        { "pause", "PAUSE", { 0.2, 0.8, 0.2, 1 } },
        { "forward", "FORWARD", { 0.2, 0.6, 0.8, 1 } },
        { "next", "NEXT_TRACK", { 0.2, 0.2, 0.8, 1 } },
        { "stereo", "NEXT_STEREO_TYPE", { 0.8, 0.6, 0.2, 1 } },
        { "invert", "INVERT 3D", { 0.8, 0.4, 0.2, 1 } },
        { "ratio", "NEXT_SCREEN_RATIO", { 0.6, 0.2, 0.8, 1 } },
        { "screen_type", "CHANGE_SCREEN_TYPE", { 0.8, 0.2, 0.6, 1 } },
        { "lock", "LOCK VIEW", { 0.5, 0.5, 0.5, 1 } },
        { "exit", "EXIT", { 0.8, 0.1, 0.1, 1 } },
    }
    for i, c in ipairs(controls) do
        table.insert(objects, control(c[1], c[2], (i - 6) * 0.3, -1.3, c[3]))
    end

    programs.reticle = program(HEADER .. shader_file("quad.vert"), HEADER .. shader_file("control.frag"), picking_uniforms({
        u_Projection = uniform("mat4", "VAR:PROJECTION"),
        u_ModelView = uniform("mat4", "VAR:EYETRANSFORM"),
        u_Colour = uniform("vec4", { 1, 1, 1, cardboardtheater.get_option("pointer_opacity") / 100.0 }),
        u_Activated = uniform("int", 0),
        u_Activation = uniform("float", 0),
    }), QUAD)
    table.insert(objects, object("reticle", "programs.reticle", { 0, 0, -2 }, { 0.01, 0.01, 1 }))

    current = { scene = { objects = objects, player = "screen", locked = "screen",
                          content_type = parameters.content_type, audio_track = parameters["audio track"] } }
    controls_hidden = false
end
