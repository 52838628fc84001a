// Stand-in for the chat library's vertical view pager under the name the chat media screen imports
// it by; the pager itself is Ha.ViewPager3.
package widget

typealias ViewPager3 = Ha.ViewPager3
