// Stand-in for kotlin-reflect's shrunk MemberScope under the name the code calls.
package cd

interface n_2
