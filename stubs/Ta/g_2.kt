// Stand-in for Hilt's shrunk entry point through which the view component builder is reached from
// the activity component; here it only marks the component as that entry point.
package Ta

interface g_2
