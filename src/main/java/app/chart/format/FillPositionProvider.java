/*
 * Contract for computing the y value to which a line data set's filled area is drawn.
 */
package app.chart.format;

import app.chart.dataset.LineDataSetInterface;
import app.chart.provider.LineDataProvider;

public interface FillPositionProvider {

    float getFillPosition(LineDataSetInterface dataSet, LineDataProvider chart);

}
