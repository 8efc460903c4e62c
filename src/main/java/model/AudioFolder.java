/*
 * A plain mutable holder: name starts null and paths starts as an empty list. getPaths returns
 * that list itself, so callers can add paths in place.
 */
package model;

import java.util.ArrayList;

/** A media folder: its name and the paths of the files it holds (photos, videos or songs). */
public class AudioFolder {
    private String name;
    private ArrayList<String> paths = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }
}
