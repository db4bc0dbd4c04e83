package pl.zaldetec.Inne_Funkcje.Utils;

import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ComboBoxBase;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.util.StringConverter;

/**
 * ComboBox z wyszukiwaniem: wpisywany tekst zawęża listę pozycji (tekst pozycji = jej toString()).
 */
public class SearchComboBox {

    private static final String KLUCZ_POROWNANIA = "SearchComboBox.porownanie";

    /**
     * Czy pozycja pasuje do wpisanego tekstu.
     */
    public interface Porownanie<T> {
        boolean pasuje(String typedText, T itemToCompare);
    }

    /**
     * Włącza wyszukiwanie w comboBoxie. Ponowne wywołanie tylko podmienia sposób porównania. Lista
     * pozycji może być później zmieniana przez getItems()/setItems(), filtr zawsze działa na
     * ostatnio podanych pozycjach.
     */
    @SuppressWarnings("unchecked")
    public static <T> void autoCompleteComboBoxPlus(ComboBox<T> comboBox, Porownanie<T> porownanie) {
        // The properties map marks a combo box that is already set up. A repeat call only stores
        // the new comparison and adds no second set of listeners.
        if (comboBox.getProperties().put(KLUCZ_POROWNANIA, porownanie) != null) {
            return;
        }
        // The full list is copied here, because the combo box's own list is replaced by the
        // filtered one.
        ObservableList<T> wszystkiePozycje = FXCollections.observableArrayList(comboBox.getItems());
        // This is true only during the filter's own setAll. It tells those changes apart from new
        // data coming from outside.
        boolean[] filtrowanie = {false};

        // zmiany listy poza filtrem (np. ponowne pobranie z bazy) stają się nową pełną listą
        ListChangeListener<T> zmianaPozycji = zmiana -> {
            if (!filtrowanie[0]) {
                wszystkiePozycje.setAll(comboBox.getItems());
            }
        };
        comboBox.getItems().addListener(zmianaPozycji);
        // When the whole list is replaced, the listener moves to the new list and the new list
        // becomes the full list.
        comboBox.itemsProperty().addListener((observable, staraLista, nowaLista) -> {
            staraLista.removeListener(zmianaPozycji);
            nowaLista.addListener(zmianaPozycji);
            wszystkiePozycje.setAll(nowaLista);
        });

        comboBox.setEditable(true);
        comboBox.setConverter(new StringConverter<T>() {
            @Override
            public String toString(T pozycja) {
                return pozycja == null ? "" : pozycja.toString();
            }

            @Override
            public T fromString(String tekst) {
                T wartosc = comboBox.getValue();
                // When the text has not changed, the current value stays. This keeps the chosen
                // item among several with the same text. Otherwise the first match is taken.
                if (wartosc != null && toString(wartosc).equals(tekst)) {
                    return wartosc;
                }
                return wszystkiePozycje.stream().filter(pozycja -> toString(pozycja).equals(tekst)).findFirst().orElse(null);
            }
        });

        // rozwinięcie listy przy pustym polu pokazuje znów wszystkie pozycje
        comboBox.addEventHandler(ComboBoxBase.ON_SHOWING, zdarzenie -> {
            // The list is filled again only if it is really filtered, which saves needless change
            // events.
            if (comboBox.getEditor().getText().isEmpty() && comboBox.getItems().size() != wszystkiePozycje.size()) {
                filtrowanie[0] = true;
                comboBox.getItems().setAll(wszystkiePozycje);
                filtrowanie[0] = false;
            }
        });

        comboBox.addEventHandler(KeyEvent.KEY_RELEASED, zdarzenie -> {
            KeyCode klawisz = zdarzenie.getCode();
            // These keys do not change the text, so they leave the list as it is.
            if (klawisz.isNavigationKey() || klawisz.isModifierKey() || klawisz.isFunctionKey()
                    || klawisz == KeyCode.ENTER || klawisz == KeyCode.ESCAPE || klawisz == KeyCode.TAB) {
                return;
            }
            String tekst = comboBox.getEditor().getText();
            // The comparison is read on every key, so a later call to autoCompleteComboBoxPlus
            // takes effect without new listeners.
            Porownanie<T> aktualnePorownanie = (Porownanie<T>) comboBox.getProperties().get(KLUCZ_POROWNANIA);
            filtrowanie[0] = true;
            comboBox.getItems().setAll(wszystkiePozycje.filtered(pozycja -> aktualnePorownanie.pasuje(tekst, pozycja)));
            filtrowanie[0] = false;
            // zmiana listy może wyczyścić pole, więc wpisany tekst jest przywracany
            comboBox.getEditor().setText(tekst);
            comboBox.getEditor().positionCaret(tekst.length());
            // Hide and show again so the popup fits the new number of items. An empty result stays
            // hidden.
            comboBox.hide();
            if (!comboBox.getItems().isEmpty()) {
                comboBox.show();
            }
        });
    }

    /**
     * Zwraca wybraną pozycję albo null. Po włączeniu wyszukiwania konwerter zamienia zatwierdzony
     * tekst pola na pozycję listy o tym tekście (null gdy takiej nie ma), więc wartość jest zawsze
     * pozycją, nie tekstem.
     */
    public static <T> T getComboBoxValue(ComboBox<T> comboBox) {
        return comboBox.getValue();
    }
}
