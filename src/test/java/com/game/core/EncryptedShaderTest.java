/*
 * Checks shader decryption on the headless test backend. An encrypted vertex and fragment pair
 * must load and match the plain sources under shaders/. An unreadable file, or one that is not
 * encrypted, must decrypt to an empty string.
 */
package com.game.core;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.midenor.aircraft.TestGame;

import org.junit.BeforeClass;
import org.junit.Test;

public class EncryptedShaderTest {

    @BeforeClass
    public static void backend() {
        // Starts the shared headless backend, which gives Gdx.files and the mocked GL to every
        // test in the class.
        TestGame.init();
    }

    @Test
    public void loadShaderDecryptsBothSourcesWithTheGameKey() {
        ShaderProgram shader = ShaderLoader.loadShader("crypt/font.vert", "crypt/font.frag", false);
        // The mocked GL reports success for every compile and link, so this asserts that the
        // sources were decrypted, not that they are valid GLSL.
        assertTrue(shader.isCompiled());
        assertEquals(Gdx.files.internal("shaders/font.vert").readString(), shader.getVertexShaderSource());
        assertEquals(Gdx.files.internal("shaders/font.frag").readString(), shader.getFragmentShaderSource());
    }

    @Test
    public void aFileThatCannotBeReadOrDecryptedGivesNothing() {
        assertEquals("", Assets.decrypt("crypt/missing"));
        assertEquals("", Assets.decrypt("shaders/font.frag"));
    }
}
