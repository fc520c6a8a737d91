package display

/** How a rendered view is shown. */
class DisplayOptions
