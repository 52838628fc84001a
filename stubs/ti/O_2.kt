// Stand-in for the shrunk Retrofit client class under the name the code calls; Retrofit does the work.
package ti

typealias O_2 = retrofit2.Retrofit
