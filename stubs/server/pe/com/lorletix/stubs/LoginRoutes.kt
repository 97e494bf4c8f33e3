/* Stand-in routes: the parameters and information services the login screen calls. */
package pe.com.lorletix.stubs

const val GATEWAY = "gateway-a.example"

fun StubServer.loginRoutes() {
    // countries and other parameter lists: ?code=COUNTRY&father=
    route("GET", GATEWAY, "hrparameter/v1/util/parameters") { req ->
        val father = req.query["father"].orEmpty()
        ok(table("parameters").asJsonArray.filter {
            val p = it.asJsonObject
            p["code"].asString == req.query["code"] && (father.isEmpty() || p["father"].asString == father)
        })
    }
    // the texts of a module (the login's terms): ?idCountry=&module=&subModule=&legalEntity=
    route("GET", GATEWAY, "info/information") { req ->
        table("information").asJsonArray.map { it.asJsonObject }.firstOrNull {
            it["idCountry"].asString == req.query["idCountry"] && it["module"].asString == req.query["module"] &&
                it["subModule"].asString == req.query["subModule"]
        }?.let { ok(it) } ?: error(404, "No hay información para este país")
    }
}
