package comparators

import entity.SurveyOption

/**
 * The order of a survey question's options: by their sort order, then by value. [kind] is the
 * place that sorts them (1: the survey row's choice buttons, 4: the detail sheet's selector).
 */
class ComparatorBuilder(val kind: Int) : Comparator<SurveyOption> {
    override fun compare(a: SurveyOption, b: SurveyOption): Int =
        compareValuesBy(a, b, { it.sortOrder }, { it.value })
}
