/*
 * Plain mutable holder of a priority, title, summary and URL.
 */
package unnamed;

public final class ConfigEntry {
    public int priority;
    public String title;
    public String summary;
    public String url;
}
