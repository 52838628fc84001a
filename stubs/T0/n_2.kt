// Stand-in for the shrunk Compose graphics BlendModeColorFilter under the name the code calls: the
// platform's blend-mode filter does the work.
package T0

typealias n_2 = android.graphics.BlendModeColorFilter
