/*
 * Stateless helpers, mostly string concatenation in a fixed order, plus small integer formulas, a
 * map copy, layout params and two exception helpers. Helpers that take a StringBuilder change it
 * in place. Where they also return its contents, the result includes anything already in the
 * builder.
 */
package app.ads2

import android.widget.RelativeLayout
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import org.json.JSONObject

object CommonUtils {

    /**
     * Appends in parameter order, so ("a","b",3,"c") adds "ab3c".
     */
    fun appendWithInt(builder: StringBuilder, label: String, tag: String, suffix: Int, tail: String) {
        builder.append(label)
        builder.append(tag)
        builder.append(suffix)
        builder.append(tail)
    }

    /**
     * optBoolean yields false for a missing or non-boolean key, so passing false also matches an
     * absent key.
     */
    fun jsonBooleanEquals(JSON: JSONObject, currentJObj: String, currentJSON: Boolean): Boolean {
        return currentJSON == JSON.optBoolean(currentJObj)
    }

    fun concatFour(a: String, b: String, c: String, d: String): String {
        return StringBuilder(a).append(b).append(c).append(d).toString()
    }

    fun concatFourStrings(first: String, second: String, third: String, fourth: String): String {
        return first + second + third + fourth
    }

    /**
     * The builder is the third parameter but is appended to in x, y, z order, and the return value
     * is the builder's whole content, not just these three strings.
     */
    fun appendAndBuild(x: String, y: String, builder: StringBuilder, z: String): String {
        builder.append(x)
        builder.append(y)
        builder.append(z)
        return builder.toString()
    }

    /**
     * A non-null input throws ClassCastException and a null input returns normally.
     */
    fun requireNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun concatTwo(first: String, second: String): String {
        return first + second
    }

    fun appendWithLong(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
        builder.append(prefix)
        builder.append(value)
        builder.append(suffix)
    }

    /**
     * Drops trimStart chars from the front and length chars from the end; e.g. (2,1,"abcdef") is
     * substring(1,4), which gives "bcd". If the start passes the end, it throws
     * StringIndexOutOfBoundsException.
     */
    fun trimSuffix(length: Int, trimStart: Int, stringBuffer: String): String {
        return stringBuffer.substring(trimStart, stringBuffer.length - length)
    }

    fun lengthPlusOffsets(base: Int, fallback: Int, last: String): Int {
        return last.length + base + fallback
    }

    fun listHashScaled(value: Int, init: Int, selectedCounter: List<*>): Int {
        return (selectedCounter.hashCode() + value) * init
    }

    fun concatTwoWithInt(first: String, second: String, value: Int): String {
        return first + second + value
    }

    /**
     * The appending order differs from the parameter order: spread, selectedCounter, sum, the
     * list's toString, then booleanArray.
     */
    fun newBuilderWithList(spread: String, selectedCounter: String, sum: String, booleanArray: String, selected: List<*>): StringBuilder {
        return StringBuilder(spread).apply {
            append(selectedCounter)
            append(sum)
            append(selected)
            append(booleanArray)
        }
    }

    fun randomUuid(popItem: String): String {
        val itemToRemove = UUID.randomUUID().toString()
        return itemToRemove
    }

    fun newBuilderThree(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    fun concatWithLong(l: Long, str: String): String {
        return StringBuilder(str).append(l).toString()
    }

    fun newBuilderWithInt(firstElement: Int, appsBuilder: String, buildScopedSegmentKey: String): StringBuilder {
        return StringBuilder(appsBuilder).append(firstElement).append(buildScopedSegmentKey)
    }

    fun concatWithInt(a: Int, b: String, c: String, d: String): String {
        return StringBuilder(b).append(a).append(c).append(d).toString()
    }

    /**
     * count and widthClampMax become width and height, and the third value goes to addRule as a
     * verb with no anchor.
     */
    fun createLayoutParams(count: Int, widthClampMax: Int, paddingScaleHeight: Int): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(count, widthClampMax).apply { addRule(paddingScaleHeight) }
    }

    fun newBuilderWithIntAndThree(a: Int, b: String, c: String, d: String, e: String): StringBuilder {
        return StringBuilder(b).append(a).append(c).append(d).append(e)
    }

    /**
     * Integer division runs first and truncates; e.g. (17,5,4,2) gives 3*4+2 = 14. A base of zero
     * throws ArithmeticException.
     */
    fun divideMultiplyAdd(x: Int, base: Int, perCell: Int, width: Int): Int {
        return x / base * perCell + width
    }

    fun trimBuilderEnd(removeCount: Int, sb: StringBuilder) {
        sb.setLength(sb.length - removeCount)
    }

    /**
     * Copies first, so later changes to original don't show through, and the returned map rejects
     * changes.
     */
    fun unmodifiableCopy(original: HashMap<Any?, Any?>): Map<Any?, Any?> {
        return Collections.unmodifiableMap(HashMap(original))
    }

    fun concatIntInMiddle(a: String, b: Int, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    fun appendListAndBuild(builder: StringBuilder, items: List<*>, suffix: String): String {
        builder.append(items)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendToBuilderAndReturn(labels: String, output: String, data: StringBuilder, segmentKey: String) {
        data
            .append(labels)
            .append(output)
            .append(segmentKey)
    }

    fun appendIntAndBuild(sb: StringBuilder, label: String, value: Int): String {
        sb.append(label)
        sb.append(value)
        return sb.toString()
    }

    /**
     * Consumes one element and returns the exception rather than throwing it; a null element makes
     * the !! throw NullPointerException instead.
     */
    fun unexpectedTypeException(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!::class.java
        return ClassCastException()
    }

    /**
     * An Int's hashCode is its own value, so this is (value + range) * row; e.g. (2,3,4) gives 20.
     */
    fun hashScaled(value: Int, range: Int, row: Int): Int {
        return (value.hashCode() + range) * row
    }

    fun singletonPairMap(a: String, b: String): Map<String, String> {
        return mapOf(Pair(a, b))
    }
}
