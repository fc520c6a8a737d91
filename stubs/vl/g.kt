// Stand-in for a shrunk lazy holder (vl.g) passed to Vungle's bid token step.
package vl

class g
