/*
 * Holds one static list of path strings shared across the whole app.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class PathList {
    public  static List<String>  paths = new ArrayList<>();
}
