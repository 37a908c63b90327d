package app.util;

/**
 * Empty class with no members.
 */
public class EnumArg {
}
