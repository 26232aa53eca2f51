import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.model.join.md5
import com.special.synthesize.common.util.FileSizeUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.IPRange

class ReadmeExampleTest {
    @Test
    fun exampleValues() {
        assertEquals("http://127.0.0.1/api?q=a+b", HttpParams.buildUrl("http://127.0.0.1/api", HttpParams().apply { putParam("q", "a b") }))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".md5())
        assertEquals(3232235777, IPRange.ipToLong("192.168.1.1"))
        assertEquals("1.5KB", FileSizeUtil.formatSize(1536))
    }
}
