/*
 * Shows a small modal window where a date is typed as separate day, month and year fields and,
 * when accepted, written into the DatePicker given to the constructor. The constructor builds the
 * controls, restricts their input, prefills them from the picker or from today and validates them
 * once, so the accept button starts in the right state. Key-release handlers re-validate a field
 * and then move the caret or focus. Three boolean flags set by the validators drive both the
 * button's enabled state and the final check in ustawDateIZamknij. pokazKomponent must be called
 * to assemble and display the window.
 */
package pl.zaldetec.Komponenty.OknaInne;

import java.net.URL;
import java.time.DateTimeException;
import java.time.LocalDate;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.log4j.Logger;

import pl.zaldetec.Inne_Funkcje.Utils.Metody;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

public class OknoWprowadzeniaDaty {
    private static final Logger log = Logger.getLogger(OknoWprowadzeniaDaty.class);
    private BorderPane borderPane;
    private HBox hBox;
    private Label myslnik;
    private Label myslnik1;
    private Label labelInfo;
    private TextField day;
    private TextField month;
    private TextField year;
    private Button acceptButton;
    private DatePicker datePicker;
    ToolBar toolBar;

    /**
     * Each flag records whether its field passed its last range check; only all three true enables
     * the accept button.
     */
    private boolean poprawnoscDnia;
    private boolean poprawnoscMiesiaca;
    private boolean poprawnoscRoku;

    public OknoWprowadzeniaDaty(DatePicker datePicker) {
        this.myslnik = new Label("-");
        this.myslnik1 = new Label("-");
        this.labelInfo = new Label("Np. 01-02-1990");
        poprawnoscDnia = false;
        poprawnoscMiesiaca = false;
        poprawnoscRoku = false;
        this.datePicker = datePicker;
        borderPane = new BorderPane();
        hBox = new HBox();
        day = new TextField();
        month = new TextField();
        year = new TextField();
        acceptButton = new Button("Zatwierdź");
        toolBar = new ToolBar();
        // Order matters: the button is disabled in ustawWygladKomponentow, the fields are then
        // prefilled, and only the three validate calls afterwards can enable it, so a valid
        // prefilled date leaves it enabled.
        walidacja();
        ustawWygladKomponentow();
        dodajAkcjDoPolTekstowych();
        wypelnijPola();
        walidujDzien();
        walidujMiesiac();
        walidujRok();
    }

    /**
     * Runs after each key release in the day field, after walidujDzien. Text over two characters
     * is cleared, a single digit left with TAB is padded (7 becomes 07), and a caret at position 2
     * passes focus to the month field. The flag stops the position-1 branch from running in the
     * same call right after the caret was moved from 0 to 1.
     */
    private void wpisujeDzien(KeyCode key) {
        boolean flaga = true;
        if (day.getText().length() > 2) {
            day.setText("");
        }
        if (day.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = day.getText();
            tekst = "0" + tekst;
            day.setText(tekst);
        }
        if (day.getCaretPosition() == 2) {
            month.requestFocus();
        }
        if (day.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            day.positionCaret(1);
            flaga = false;
        }
        if (day.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS
                && flaga) {
            month.positionCaret(2);
        }
    }

    /**
     * Same caret and focus handling as wpisujeDzien, applied to the month field and moving on to
     * the year field.
     */
    private void wpisujeMiesiac(KeyCode key) {
        boolean flaga = true;
        if (month.getText().length() > 2) {
            month.setText("");
        }
        if (month.getText().length() == 1 && key == KeyCode.TAB) {
            String tekst = month.getText();
            tekst = "0" + tekst;
            month.setText(tekst);
        }
        if (month.getCaretPosition() == 2) {
            year.requestFocus();
        }
        if (month.getCaretPosition() == 0 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS) {
            month.positionCaret(1);
            flaga = false;
        }
        if (month.getCaretPosition() == 1 && key != KeyCode.RIGHT_PARENTHESIS && key != KeyCode.LEFT_PARENTHESIS
                && flaga) {
            year.positionCaret(2);
        }
    }

    /**
     * Values are written without padding, so 5 March gives 5 and 3; the day and month validators
     * accept one-digit text.
     */
    private void wypelnijPola() {
        if (datePicker.getValue() != null) {
            day.setText(String.valueOf(datePicker.getValue().getDayOfMonth()));
            month.setText(String.valueOf(datePicker.getValue().getMonthValue()));
            year.setText(String.valueOf(datePicker.getValue().getYear()));
        } else {
            day.setText(String.valueOf(LocalDate.now().getDayOfMonth()));
            month.setText(String.valueOf(LocalDate.now().getMonthValue()));
            year.setText(String.valueOf(LocalDate.now().getYear()));
        }
    }

    /**
     * Handlers fire on key release, when the typed character is already in the field, and
     * validation runs before caret handling so the flags reflect the new text. The year field gets
     * no caret handling.
     */
    private void dodajAkcjDoPolTekstowych() {
        day.setOnKeyReleased(new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent event) {
                walidujDzien();
                //metoda przesuwajaca kursor miedzy polami
                wpisujeDzien(event.getCode());
            }
        });
        month.setOnKeyReleased(new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent event) {
                walidujMiesiac();
                //metoda przesuwajaca kursor miedzy polami
                wpisujeMiesiac(event.getCode());
            }
        });
        year.setOnKeyReleased(new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent event) {
                walidujRok();
            }
        });
    }

    private void walidujDzien() {
        // Empty text counts as 0 and so fails. The range 1 to 31 ignores the month, so 31 passes
        // here for any month; the real calendar check happens in ustawDateIZamknij.
        int dzien = day.getText().isEmpty() ? 0 : Integer.parseInt(day.getText());
        if (dzien >= 1 && dzien <= 31 && day.getText().length() >= 1) {
            poprawnoscDnia = true;
        } else {
            poprawnoscDnia = false;
        }
        walidujPrzycisk();
    }

    private void walidujMiesiac() {
        int miesiac = month.getText().isEmpty() ? 0 : Integer.parseInt(month.getText());
        if (miesiac >= 1 && miesiac <= 12 && month.getText().length() >= 1) {
            poprawnoscMiesiaca = true;
        } else {
            poprawnoscMiesiaca = false;
        }
        walidujPrzycisk();
    }

    private void walidujRok() {
        int rok = year.getText().isEmpty() ? 0 : Integer.parseInt(year.getText());
        // The year must have exactly four characters and lie between 1900 and 2040: 1990 passes,
        // while 2041 and 0199 fail.
        if (rok >= 1900 && rok <= 2040 && year.getText().length() == 4) {
            poprawnoscRoku = true;
        } else {
            poprawnoscRoku = false;
        }
        walidujPrzycisk();
    }

    /**
     * Called at the end of every validator, so the button follows the latest combination of the
     * three flags.
     */
    private void walidujPrzycisk() {
        if (poprawnoscDnia && poprawnoscMiesiaca && poprawnoscRoku) {
            acceptButton.setDisable(false);
        } else {
            acceptButton.setDisable(true);
        }

    }

    private void ustawWygladKomponentow() {
        day.setMaxWidth(40);
        month.setMaxWidth(40);
        year.setMaxWidth(60);
        hBox.setSpacing(15);
        hBox.setPadding(new Insets(10, 12, 10, 12));
        hBox.setAlignment(Pos.CENTER);
        day.setPromptText("dd");
        month.setPromptText("mm");
        year.setPromptText("yyyy");
        acceptButton.setDisable(true);
        labelInfo.setPadding(new Insets(0, 0, 0, 15));

    }

    /**
     * Gives the Metody helpers a digits-only pattern for all three fields and character limits of
     * 2, 2 and 4.
     */
    private void walidacja() {
        Metody.walidacjaPolaTekstowego(day, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(month, "[1234567890]*");
        Metody.walidacjaPolaTekstowego(year, "[1234567890]*");
        Metody.dodajLimitZnakow(day, 2);
        Metody.dodajLimitZnakow(month, 2);
        Metody.dodajLimitZnakow(year, 4);
    }

    /**
     * Builds the layout in the order day - month - year, wires the accept button and the keys, and
     * shows the window as application-modal, which blocks input to other windows while it is open.
     * The stage is local and captured by the handlers, which is how they close it.
     */
    public void pokazKomponent() {
        hBox.getChildren().add(day);
        hBox.getChildren().add(myslnik);
        hBox.getChildren().add(month);
        hBox.getChildren().add(myslnik1);
        hBox.getChildren().add(year);
        Stage stage = new Stage();
        acceptButton.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent e) {
                ustawDateIZamknij(stage);
            }
        });
        toolBar.getItems().add(acceptButton);
        toolBar.getItems().add(labelInfo);
        borderPane.setCenter(hBox);
        borderPane.setBottom(toolBar);

        // A missing component stylesheet is logged and ends the process with status -1.
        URL url = this.getClass().getResource(Stale.stylKomponent);
        if (url == null) {
            log.error("Resource not found. Aborting.");
            System.exit(-1);
        }
        String css = url.toExternalForm();
        stage.initModality(Modality.APPLICATION_MODAL);

        Scene scene = new Scene(borderPane);
        // An event filter sees key presses before the focused field does. Enter runs the same
        // check as the button, even while the button is disabled, and Escape closes the window
        // without touching the DatePicker.
        scene.addEventFilter(KeyEvent.KEY_PRESSED, new EventHandler<KeyEvent>() {

            @Override
            public void handle(KeyEvent keyEvent) {
                if (keyEvent.getCode().equals(KeyCode.ENTER)) {
                    ustawDateIZamknij(stage);
                }
                if (keyEvent.getCode().equals(KeyCode.ESCAPE)) {
                    stage.close();
                }

            }
        });

        scene.getStylesheets().add(css);
        stage.setScene(scene);
        stage.setWidth(300);
        stage.setResizable(false);
        stage.getIcons().add(new Image("/Wyglad/grafika/Ikona.png"));
        stage.setTitle("Wprowadź datę");
        stage.show();

    }

    /**
     * Even with all flags true, LocalDate.of rejects days the month lacks, such as 31-04-2020 or
     * 29-02-2019, by throwing DateTimeException; an error alert then appears and the window stays
     * open so the day can be corrected. The else branch is reached through Enter, because the
     * button is disabled whenever any flag is false, and its message has one line for each failed
     * field.
     */
    private void ustawDateIZamknij(Stage stage) {
        if (poprawnoscDnia && poprawnoscMiesiaca && poprawnoscRoku) {
            try {
                datePicker.setValue(LocalDate.of(Integer.parseInt(year.getText()), Integer.parseInt(month.getText()),
                        Integer.parseInt(day.getText())));
                stage.close();
            } catch (DateTimeException ex) {
                Alert alert = new Alert(Alert.AlertType.ERROR);
                alert.setTitle("Wiadomość");
                alert.setHeaderText("Błąd!");
                alert.initStyle(StageStyle.UTILITY);
                alert.setContentText("- Błędnie określony dzień" + System.lineSeparator());
                alert.showAndWait();
            }
        } else {
            String komunikatBledu = "";
            if (!poprawnoscDnia) {
                komunikatBledu = komunikatBledu + "- Błędnie określony dzień" + System.lineSeparator();
            } else {
                day.setFocusTraversable(true);
            }
            if (!poprawnoscMiesiaca) {
                komunikatBledu = komunikatBledu + "- Błędnie określony miesiąć" + System.lineSeparator();
            } else {
                month.setFocusTraversable(true);
            }
            if (!poprawnoscRoku) {
                komunikatBledu = komunikatBledu + "- Błędnie określony rok" + System.lineSeparator();
            } else {
                year.setFocusTraversable(true);
            }
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Wiadomość");
            alert.setHeaderText("Błąd!");

            alert.initStyle(StageStyle.UTILITY);
            alert.setContentText(komunikatBledu);

            alert.showAndWait();
        }
    }
}
