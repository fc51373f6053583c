package unnamed

/** How processListItem prefixes a list item: a bullet, its number, or nothing. */
enum class ListType {
    NONE,
    UNORDERED,
    ORDERED
}
