// Stand-in for Hilt's shrunk activity entry point of the view-model factory under the name the code
// calls: it marks the activity component through which the view-model keys are reached.
package Sa

interface a_2
