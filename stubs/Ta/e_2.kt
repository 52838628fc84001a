// Stand-in for Hilt's shrunk entry point through which the activity-retained lifecycle is reached;
// here it only marks the component as that entry point.
package Ta

interface e_2
