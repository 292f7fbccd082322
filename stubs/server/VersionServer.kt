/*
 * Stand-in for the web server that publishes the app's version file (the app names it in
 * R.string.web_json and web_json_2, which point at this machine). It serves, on 127.0.0.1, the
 * files it is given by path; any other path is 404. The version file's fields are the plain ones
 * README names: {"version": "...", "shop": "..."}.
 */
package server

import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress

class VersionServer(port: Int = 18731) : AutoCloseable {
    val files = mutableMapOf<String, String>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        http.createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]?.toByteArray()
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.use { out -> out.write(it) } }
            exchange.close()
        }
        http.start()
    }

    override fun close() = http.stop(0)
}
