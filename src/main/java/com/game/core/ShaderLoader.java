/*
 * Builds a ShaderProgram either from plain shader files or from AES-encrypted ones decrypted
 * through Assets. It logs the compile log when compilation fails.
 */
package com.game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class ShaderLoader {
    // debug loads plain shader sources, otherwise the files are decrypted first
    public static ShaderProgram loadShader(String vertexShader, String fragmentShader, boolean debug) {
        ShaderProgram shader;
        if (debug) {
            shader = new ShaderProgram(Gdx.files.internal(vertexShader), Gdx.files.internal(fragmentShader));
        } else {
            // decrypt yields an empty string on any read or decrypt failure, which then shows up
            // here as a compile failure.
            String vertexValue = Assets.decrypt(vertexShader);
            String fragmentValue = Assets.decrypt(fragmentShader);
            shader = new ShaderProgram(vertexValue, fragmentValue);
        }
        if (!shader.isCompiled()) {
            // The message carries the GL log and the fragment file's contents read as text.
            Gdx.app.error("shader", "compilation failed:\n" + shader.getLog() + " " + Gdx.files.internal(fragmentShader).readString());
        }
        return shader;
    }
}
