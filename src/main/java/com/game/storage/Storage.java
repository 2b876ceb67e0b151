package com.game.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Java-serialized objects in local files.
 */
public class Storage {

    /**
     * Returns the object saved under name, or null when there is none or it can't be read.
     */
    public Object load(String name) {
        FileHandle file = Gdx.files.local(name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(file.read())) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Gdx.app.error("storage", "can't read " + name, e);
            return null;
        }
    }

    public void save(String name, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(Gdx.files.local(name).write(false))) {
            out.writeObject(object);
        } catch (IOException e) {
            Gdx.app.error("storage", "can't write " + name, e);
        }
    }
}
