// Stand-in for a Google Mobile Ads SDK config request under its shrunk name d3.a_2 (no member called).
package d3

class a_2
