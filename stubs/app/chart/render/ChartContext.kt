// Stand-in for the shrunk drawing context of the Vico charts library (not served by the
// registries here) that axis formatters receive: the density the chart draws at.
package app.chart.render

class ChartContext(val density: Float)
