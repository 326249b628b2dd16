/*
 * View layouts for options: grid, staggered or horizontal scroll.
 */
package app.auth;

public enum OptionViewType {
    grid,
    staggered,
    horizontal_scroll
}
