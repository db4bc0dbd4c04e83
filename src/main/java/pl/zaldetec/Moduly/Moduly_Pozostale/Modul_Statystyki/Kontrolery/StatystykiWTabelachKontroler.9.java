package pl.zaldetec.Moduly.Moduly_Pozostale.Modul_Statystyki.Kontrolery;
import java.io.IOException;
import java.net.URL;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.control.MenuButton;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.apache.log4j.Logger;
import pl.zaldetec.Komponenty.OknaPodgladu.PodgladStrazak;
import pl.zaldetec.Komponenty.Tabele.TabelaStatystykiStrazakWInnychDzialaniach;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracySprzetuWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWAkcjiFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasPracyStrazakaWInnymDzialaniuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWWydarzeniuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.CzasUdzialuStrazakaWZawodachFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykiZakupuSprzetuFx;
import pl.zaldetec.Modele_Danych.ModelFx.Dodatkowe.Modul_Statystyki.StatystykiZakupuUmundurowaniaFx;
import pl.zaldetec.Moduly.Modul_PanelGlowny.PanelGlownyKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Sprzet.SprzetPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Strazacy.StrazacyPodgladKontroler;
import pl.zaldetec.Moduly.Moduly_Ewidencji.Modul_Umundurowanie.UmundurowaniePodgladKontroler;
import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Builds the cell and value factories for the statistics tables. Each table uses its row model as
 * both the row type and the cell type, so each action cell gets the whole row and can read its
 * identifier.
 */
public class StatystykiWTabelachKontroler {

    private static final Logger log = Logger.getLogger(StatystykiWTabelachKontroler.class);

    // komorki dla tabeli czas udzialu w zawodach
    private TableCell utworzKomorkeCzasUdzialuWZawodach(final TableColumn param) {
        // The table reuses a cell for different rows, so the cell creates one menu button and
        // resets its handlers on every update.
        return new TableCell<CzasUdzialuStrazakaWZawodachFx, CzasUdzialuStrazakaWZawodachFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasUdzialuStrazakaWZawodachFx item, boolean empty) {
                super.updateItem(item, empty);
                // A reused cell that becomes empty must drop the button. Otherwise a blank row
                // would still offer actions for the item it held before.
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    // The handler is set again on each update so the lambda captures the item
                    // shown now. A handler set only once would keep pointing at the first row this
                    // cell held. get(0) needs the menu to have at least one entry, or it throws
                    // IndexOutOfBoundsException.
                    menuButton.getItems().get(0).setOnAction(event -> {
                        log.debug(item);
                        // Tworzenie formularza
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            // The path starts with a slash, so it resolves from the classpath root
                            // even though getClass() here is the anonymous cell class.
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Strazacy/StrazacyPodglad_Wyglad.fxml"));
                            // load() must run before getController(), which returns null until the
                            // FXML has been loaded.
                            Scene scene = new Scene(fxmlLoader.load());
                            Stage stage = new Stage();
                            URL url = getClass().getResource(Stale.stylOkienPodgladu);
                            if (url == null) {
                                log.error("Resource not found. Aborting.");
                                // A missing stylesheet ends the whole application with exit code
                                // -1, not just this preview window.
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Podgląd Strażaka");
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            stage.setScene(scene);
                            StrazacyPodgladKontroler controller = fxmlLoader.getController();
                            // The identifier is passed after loading and before show(), so the
                            // preview has its data before it appears. Every click opens a new
                            // window, so repeated clicks open several previews.
                            controller.przekazanieParametrow(item.getIdentyfikatorStrazaka());
                            stage.show();
                        } catch (IOException e) {
                            // If loading fails, the error is only logged and no window opens.
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    /**
     * The cell value is the row object itself, wrapped in a new property on each call. The
     * property holds a fixed reference and does not follow a later replacement of the row.
     */
    private static ObservableValue wartoscCzasUdzialuWZawodach(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli czas udzialu w wydarzeniach
    private TableCell utworzKomorkeCzasUdzialuWWydarzeniach(final TableColumn param) {
        return new TableCell<CzasUdzialuStrazakaWWydarzeniuFx, CzasUdzialuStrazakaWWydarzeniuFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasUdzialuStrazakaWWydarzeniuFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    menuButton.getItems().get(0).setOnAction(event -> {
                        // The firefighter preview is opened through PodgladStrazak with this row's
                        // identifier, not by loading FXML here.
                        PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });
                }
            }
        };
    }

    private static ObservableValue wartoscCzasUdzialuWWydarzeniach(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli zakup umundurowania
    private TableCell utworzKomorkeUmundurowanieZakup(final TableColumn param) {
        return new TableCell<StatystykiZakupuUmundurowaniaFx, StatystykiZakupuUmundurowaniaFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(StatystykiZakupuUmundurowaniaFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    menuButton.getItems().get(0).setOnAction(event -> {
                        // Tworzenie formularza
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Umundurowanie/UmundurowaniePodglad_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            Stage stage = new Stage();
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            URL url = getClass().getResource(Stale.stylOkienPodgladu);
                            if (url == null) {
                                log.info("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Podgląd Sprzętu");
                            stage.setScene(scene);
                            UmundurowaniePodgladKontroler controller = fxmlLoader.getController();
                            controller.przekazanieParametrow(item.getIdentyfikatorUmundurowania());
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    private static ObservableValue wartoscUmundurowanieZakup(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli zakup sprzetu
    private TableCell utworzKomorkeSprzetZakup(final TableColumn param) {
        return new TableCell<StatystykiZakupuSprzetuFx, StatystykiZakupuSprzetuFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(StatystykiZakupuSprzetuFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    menuButton.getItems().get(0).setOnAction(event -> {
                        // Tworzenie formularza
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            Stage stage = new Stage();
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            URL url = getClass().getResource(Stale.stylOkienPodgladu);
                            if (url == null) {
                                log.info("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Podgląd Sprzętu");
                            stage.setScene(scene);
                            SprzetPodgladKontroler controller = fxmlLoader.getController();
                            controller.przekazanieParametrow(item.getIdentyfikatorSprzetu());
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    private static ObservableValue wartoscSprzetZakup(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli czas pracy sprzetu w akcjach
    private TableCell utworzKomorkeCzasPracySprzetuWAkcji(final TableColumn param) {
        return new TableCell<CzasPracySprzetuWAkcjiFx, CzasPracySprzetuWAkcjiFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasPracySprzetuWAkcjiFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    menuButton.getItems().get(0).setOnAction(event -> {
                        // Tworzenie formularza
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            fxmlLoader.setLocation(getClass().getResource("/Fxml/Moduly/Moduly_Ewidencji/Modul_Sprzet/SprzetPodglad_Wyglad.fxml"));
                            Scene scene = new Scene(fxmlLoader.load());
                            Stage stage = new Stage();
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            URL url = getClass().getResource(Stale.stylOkienPodgladu);
                            if (url == null) {
                                log.info("Resource not found. Aborting.");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            stage.setTitle("Podgląd Sprzętu");
                            stage.setScene(scene);
                            SprzetPodgladKontroler controller = fxmlLoader.getController();
                            controller.przekazanieParametrow(item.getIdentyfikatorSprzetu());
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    private static ObservableValue wartoscCzasPracySprzetuWAkcji(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli czas pracy strazakow w innych dzialaniach
    private TableCell utworzKomorkeCzasPracyStrazakowInneDzialania(String dataOd, String dataDo, final TableColumn param) {
        return new TableCell<CzasPracyStrazakaWInnymDzialaniuFx, CzasPracyStrazakaWInnymDzialaniuFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasPracyStrazakaWInnymDzialaniuFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    menuButton.getItems().get(0).setOnAction(event -> {
                        PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });
                    // The second entry needs the menu to have at least two items, or get(1) throws
                    // IndexOutOfBoundsException.
                    menuButton.getItems().get(1).setOnAction(event -> {
                        try {
                            FXMLLoader fxmlLoader = new FXMLLoader();
                            String zasobFxml = "/Fxml/Inne_Funkcje/Tabele/TabelaStatystykiStrazakWInnychDzialaniach.fxml";
                            fxmlLoader.setLocation(getClass().getResource(zasobFxml));
                            Scene scene = new Scene(fxmlLoader.load());
                            TabelaStatystykiStrazakWInnychDzialaniach controller = fxmlLoader.getController();
                            // The controller gets the firefighter and the range right after
                            // load(), before the stage exists, so its rows are in place when the
                            // window is shown.
                            controller.przekazParametry(item.getIdentyfikatorStrazaka(), dataOd, dataDo);
                            Stage stage = new Stage();
                            // This window uses the edit-window stylesheet, unlike the preview
                            // windows in the other cells.
                            URL url = getClass().getResource(Stale.stylOkienEdycji);
                            if (url == null) {
                                log.error("Resource not found. Aborting. + /Fxml/Moduly/Moduly_Ewidencji/Modul_Akcje/AkcjaFormularz.fxml");
                                System.exit(-1);
                            }
                            String css = url.toExternalForm();
                            scene.getStylesheets().add(css);
                            // The title uses the same range strings that were passed to the table,
                            // so the title and the table contents always describe the same period.
                            stage.setTitle(item.getImieINazwisko() + " inne działania od " + dataOd + " do " + dataDo);
                            // Ikona w oknie
                            stage.getIcons().add(new Image(PanelGlownyKontroler.class.getResourceAsStream("/Wyglad/grafika/Ikona.png")));
                            stage.setScene(scene);
                            stage.setResizable(true);
                            stage.show();
                        } catch (IOException e) {
                            log.error(e);
                        }
                    });
                }
            }
        };
    }

    private static ObservableValue wartoscCzasPracyStrazakowInneDzialania(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

    // komorki dla tabeli czas pracy strazakow w akcjach
    private TableCell utworzKomorkeCzasPracyStrazakowAkcje(String dataOd, String dataDo, final TableColumn param) {
        return new TableCell<CzasPracyStrazakaWAkcjiFx, CzasPracyStrazakaWAkcjiFx>() {
            MenuButton menuButton = utworzPrzyciskMenuWTabeli("");

            @Override
            protected void updateItem(CzasPracyStrazakaWAkcjiFx item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                    return;
                }
                if (!empty) {
                    setGraphic(menuButton);
                    menuButton.getItems().get(0).setOnAction(event -> {
                        PodgladStrazak podgladStrazak = new PodgladStrazak(item.getIdentyfikatorStrazaka());
                        podgladStrazak.otworz();
                    });
                    menuButton.getItems().get(1).setOnAction(event -> {
                        // Uses the date range captured when the cell was created, and passes the
                        // row's name along with the identifier.
                        podgladAkcjiUwzglednionychWstatystykach(item.getIdentyfikatorStrazaka(), dataOd, dataDo, item.getImieINazwisko());
                    });
                }
            }
        };
    }

    private static ObservableValue wartoscCzasPracyStrazakowAkcje(TableColumn.CellDataFeatures CellData) {
        return new SimpleObjectProperty(CellData.getValue());
    }

}
