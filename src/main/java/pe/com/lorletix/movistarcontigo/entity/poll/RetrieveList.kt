/*
 * surveyList is var, so the whole list can be replaced; it defaults to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.poll

data class RetrieveList(
    var surveyList : List<Retrive>? = arrayListOf()
)
