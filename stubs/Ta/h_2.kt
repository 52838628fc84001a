// Stand-in for Hilt's shrunk entry point through which the service component builder is reached
// from the singleton component; here it only marks the component as that entry point.
package Ta

interface h_2
