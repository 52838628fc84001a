// Stand-in for the shrunk HTTP client's call type under the name the code calls: one request that
// has been prepared for execution. The callbacks only pass it along.
package network

interface HttpCall
