// Stand-in for the shrunk marker of objects that receive the callbacks a library posts through a
// Handler, under the name the code calls; it declares nothing the code uses.
package callbacks

interface HandlerCallback
