// Stand-in for Hilt's shrunk entry point through which the activity component builder is reached
// from the activity-retained component; here it only marks the component as that entry point.
package Ta

interface a_2
