// Stand-in for kotlin-reflect's ClassifierDescriptor, the thing a classifier renderer renders.
package symbols

interface Classifier
