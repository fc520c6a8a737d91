package app.ads2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CommonUtilsTest {
    @Test
    fun trimAndArithmeticHelpers() {
        assertEquals("bcd", CommonUtils.trimSuffix(2, 1, "abcdef"))
        assertThrows(StringIndexOutOfBoundsException::class.java) { CommonUtils.trimSuffix(4, 3, "abcdef") }
        assertEquals(33, CommonUtils.divideMultiplyAdd(7, 2, 10, 3))
        assertEquals(20, CommonUtils.hashScaled(2, 3, 4))
    }
}
