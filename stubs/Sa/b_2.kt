// Stand-in for Hilt's shrunk entry point of a fragment's view-model factory under the name the code
// calls: it marks the fragment component through which the view-model keys are reached.
package Sa

interface b_2
