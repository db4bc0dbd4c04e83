package pl.zaldetec.Komponenty.Kafelki;

import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;

/**
 * Kafelek z wartością statystyki (okna statystyk sprzętu i pojazdu), wyglądem jak kafelki Tablicy:
 * tytuł podkreślony białą linią, pod nim duża wartość i dodatkowa informacja. Tło przechodzi od
 * koloru 1 do koloru 2 (kolory szesnastkowo, bez '#').
 */
public class KafelekStatystyka {

    private String tytul = "";
    private String wartosc = "";
    private String dodatkowaInformacja = "";
    /**
     * The default height of 130 gives the value label the full 50 px font.
     */
    private int wysokosc = 130;
    /**
     * Colours are hex digits without '#'. zbuduj adds the '#' when it builds the gradient.
     */
    private String color1 = "ff5e5e";
    private String color2 = "8b0000";

    public void setTytyl(String tytul) {
        this.tytul = tytul;
    }

    public void setWartosc(String wartosc) {
        this.wartosc = wartosc;
    }

    public void setDodatkowaInformacja(String dodatkowaInformacja) {
        this.dodatkowaInformacja = dodatkowaInformacja;
    }

    public void setWysokosc(int wysokosc) {
        this.wysokosc = wysokosc;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    /**
     * Tworzy panel kafelka o szerokości 300 i zadanej wysokości; położenie ustawia wywołujący.
     */
    public Pane zbuduj() {
        Pane panel = new Pane();
        panel.setPrefSize(300, wysokosc);
        panel.setStyle("-fx-background-color: linear-gradient(to bottom right, #" + color1 + ", #" + color2 + ");"
                + "-fx-border-color: #000000;" + "-fx-border-width: 1px;");

        Label labelTytul = new Label(tytul);
        labelTytul.setStyle("-fx-font-size: 20px; -fx-text-fill: white;");
        labelTytul.setLayoutX(15);
        labelTytul.setLayoutY(8);

        // linia pod tytułem, 20 px marginesu z obu stron
        Line line = new Line(0, 0, 260, 0);
        // The line starts at x 20 and is 260 long, so it ends at 280 of the 300 px width.
        line.setLayoutX(20);
        line.setLayoutY(40);
        line.setStroke(Color.WHITE);
        line.setStrokeWidth(2);

        // wartość wypełnia miejsce pod linią: 50 px w wysokim kafelku, mniej w niższym
        Label labelWartosc = new Label(wartosc);
        // The font size is the height minus 60, capped at 50. A height of 130 gives 50 px and a
        // height of 90 gives 30 px.
        labelWartosc.setStyle("-fx-font-size: " + Math.min(50, wysokosc - 60) + "px; -fx-text-fill: white;");
        labelWartosc.setLayoutX(50);
        labelWartosc.setLayoutY(45);

        Label labelDodatkowaInformacja = new Label(dodatkowaInformacja);
        labelDodatkowaInformacja.setStyle("-fx-text-fill: white;");
        labelDodatkowaInformacja.setLayoutX(200);
        // Kept 25 px above the bottom edge, so it follows the tile height.
        labelDodatkowaInformacja.setLayoutY(wysokosc - 25);

        panel.getChildren().addAll(labelTytul, line, labelWartosc, labelDodatkowaInformacja);
        return panel;
    }
}
