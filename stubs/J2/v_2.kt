// Stand-in for the shrunk name under which the app's database class extends Room's database base.
package J2

typealias v_2 = RoomDatabase
