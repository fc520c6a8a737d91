// Stand-in for a kotlinx job interface under the shrunk name wm.h1_2 (no member called).
package wm

interface h1_2
