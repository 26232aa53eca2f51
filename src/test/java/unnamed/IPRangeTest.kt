package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class IPRangeTest {
    @Test
    fun ipToLongPacksFourOctets() {
        assertEquals(3232235777L, IPRange.ipToLong("192.168.1.1"))
        assertEquals(4294967295L, IPRange.ipToLong("255.255.255.255"))
    }

    /**
     * Three parts fail with an index error, not a format error.
     */
    @Test(expected = IndexOutOfBoundsException::class)
    fun ipToLongRejectsShortAddress() {
        IPRange.ipToLong("10.0.1")
    }

    @Test(expected = NumberFormatException::class)
    fun ipToLongRejectsNonNumericPart() {
        IPRange.ipToLong("10.0.x.1")
    }
}
