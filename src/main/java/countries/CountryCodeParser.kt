package countries

import country.Country
import java.util.Locale
import nl.darkbyte.country_data.model.Continent

/**
 * Turns an ISO 3166 country code into a [Country]. Names and three-letter codes come from the
 * platform's locale data; the continent from the table below. No flag images are bundled, so
 * [Country.flagResource] is 0 (no resource).
 */
object CountryCodeParser {

    private val continentCodes: Map<Continent, String> = mapOf(
        Continent.AFRICA to "DZ AO BJ BW BF BI CV CM CF TD KM CG CD CI DJ EG GQ ER SZ ET GA GM GH GN GW KE " +
            "LS LR LY MG MW ML MR MU YT MA MZ NA NE NG RE RW SH ST SN SC SL SO ZA SS SD TZ TG TN UG EH ZM ZW",
        Continent.ANTARCTICA to "AQ BV GS HM TF",
        Continent.ASIA to "AF AM AZ BH BD BT BN KH CN CY GE HK IN ID IR IQ IL JP JO KZ KW KG LA LB MO MY MV " +
            "MN MM NP KP OM PK PS PH QA SA SG KR LK SY TW TJ TH TL TR TM AE UZ VN YE IO CC CX",
        Continent.EUROPE to "AX AL AD AT BY BE BA BG HR CZ DK EE FO FI FR DE GI GR GG VA HU IS IE IM IT JE LV " +
            "LI LT LU MT MD MC ME NL MK NO PL PT RO RU SM RS SK SI ES SJ SE CH UA GB",
        Continent.NORTH_AMERICA to "AI AG AW BS BB BZ BM BQ VG CA KY CR CU CW DM DO SV GL GD GP GT HT HN JM MQ " +
            "MX MS NI PA PR BL KN LC MF PM VC SX TT TC US VI UM",
        Continent.OCEANIA to "AS AU CK FJ PF GU KI MH FM NR NC NZ NU NF MP PW PG PN WS SB TK TO TV VU WF",
        Continent.SOUTH_AMERICA to "AR BO BR CL CO EC FK GF GY PY PE SR UY VE",
    )

    /** Every ISO country, keyed by both its two- and its three-letter code (upper case). */
    private val countriesByCode: Map<String, Country> by lazy {
        val continentByAlpha2 = HashMap<String, Continent>()
        for ((continent, codes) in continentCodes) {
            for (code in codes.split(' ')) continentByAlpha2[code] = continent
        }
        val result = HashMap<String, Country>()
        for (alpha2 in Locale.getISOCountries()) {
            val locale = Locale("", alpha2)
            val country = Country(
                locale.getDisplayCountry(Locale.ENGLISH),
                alpha2,
                locale.isO3Country,
                continentByAlpha2[alpha2] ?: Continent.UNKNOWN,
                0,
            )
            result[alpha2] = country
            result[country.alpha3] = country
        }
        result
    }

    /**
     * The country with two- or three-letter code [code], in any case ("nl", "NLD"). An unknown
     * code, such as "xx", gives the user-assigned unknown country XX/XXX named "Unknown".
     */
    /** The country with [code], as [parse] finds it. */
    fun findCountry(code: String): Country = parse(code)

    /** Every country by its codes; never null here, as the table is built from the platform's data. */
    val countryMap: Map<String, Country>?
        get() = countriesByCode

    /** Every country once. */
    val countryList: List<Country>
        get() = countriesByCode.values.distinct()

    /** settings: the country map and list under the shrunk names the country page reads. */
    val a: Map<String, Country>? get() = countryMap
    val b: List<Country>? get() = countryList

    fun parse(code: String): Country =
        countriesByCode[code.uppercase(Locale.ROOT)]
            ?: Country("Unknown", "XX", "XXX", Continent.UNKNOWN, 0)
}
