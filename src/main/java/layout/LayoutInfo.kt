package layout

/** Layout details of a view being held. */
class LayoutInfo
