package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.login.data.bean.LoginBean
import com.ellerix.kidsguard.login.data.bean.PrivacyProtocolBean
import com.ellerix.kidsguard.net.util.sMoshi
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The server's envelope as the app reads it. */
class EnvelopeTest {
    private fun <T> response(data: Class<*>) =
        sMoshi.adapter<Response<T>>(Types.newParameterizedType(Response::class.java, data))

    @Test
    fun stringWhereAnObjectIsExpectedReadsAsNull_stringsPassThrough() {
        val login = response<LoginBean>(LoginBean::class.java).fromJson("""{"code":203,"msg":"not registered","data":""}""")!!
        assertEquals(203, login.code)
        assertNull(login.data)
        assertEquals("sent", response<String>(String::class.java).fromJson("""{"code":200,"msg":"ok","data":"sent"}""")!!.data)
    }

    @Test(expected = JsonDataException::class)
    fun codeAndMsgAreRequired() {
        response<String>(String::class.java).fromJson("""{"code":200,"data":"x"}""")
    }

    @Test
    fun singleObjectWhereAListIsExpectedReadsAsAListOfOne() {
        val type = Types.newParameterizedType(ListResponse::class.java,
            Types.newParameterizedType(List::class.java, PrivacyProtocolBean::class.java))
        val list = sMoshi.adapter<ListResponse<List<PrivacyProtocolBean>>>(type)
            .fromJson("""{"code":200,"msg":"ok","data":{"privacy_url":"p","license_url":"l","protocol_up_time":1}}""")!!
        assertEquals(listOf(PrivacyProtocolBean("p", "l", 1L)), list.data)
    }
}
